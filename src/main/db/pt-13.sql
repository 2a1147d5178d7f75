-- Texts of the content for locale "pt" (DatabaseOpenHelper opens it as pt-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Postura da montanha', 'Fique de pé com os pés juntos e respire devagar.'),
    (2, 'Flexão à frente', 'Dobre-se a partir do quadril e deixe a cabeça pender.'),
    (3, 'Cachorro olhando para baixo', 'Eleve o quadril para cima e para trás num V invertido.'),
    (4, 'Cobra', 'Deite-se de bruços e levante o peito com as mãos.'),
    (5, 'Postura da criança', 'Ajoelhe-se, sente-se nos calcanhares e apoie a testa.'),
    (6, 'Postura da árvore', 'Equilibre-se numa perna com o outro pé na coxa.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Bem-vindo! Vamos começar.'),
    (2, 'Bem-vindo de volta. Vamos continuar.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Muito bem!', NULL),
    (2, 'Share', 'Ótimo trabalho! Compartilhe seu progresso com um amigo.', 'Compartilhar'),
    (3, 'Review', 'Está gostando da prática? Diga-nos o que acha.', 'Avaliar');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Iniciante', 'Comece aqui', 'Sessões suaves para aprender as posturas básicas.'),
    (2, 'Flexibility', 'Flexibilidade', 'Alongue mais', 'Sessões para quadril, costas e pernas.'),
    (6, 'Ultimate', 'Definitivo', 'O conjunto completo', 'Todas as posturas em sessões mais longas.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Yoga da manhã', 'Desperte o corpo'),
    (5, 'Evening', 'Yoga da noite', 'Relaxe antes de dormir');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'Quanto yoga você já fez?'),
    (2, 'Qual é o seu objetivo principal?'),
    (3, 'Quando você quer praticar?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Sou novo no yoga', 'Início suave', 'Comece com sessões curtas e simples.', 'new'),
    (2, 1, 'Pratico às vezes', 'Suba de nível', 'Avance sobre o que você sabe.', 'some'),
    (3, 2, 'Flexibilidade', 'Alongue mais', 'Sessões para soltar os músculos.', 'flexibility'),
    (4, 2, 'Relaxamento', 'Desacelere', 'Sessões calmas contra o estresse.', 'relaxation'),
    (5, 3, 'De manhã', '8:00', 'Um lembrete toda manhã.', 'morning'),
    (6, 3, 'À noite', '20:00', 'Um lembrete toda noite.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'Uma semana já. Continue!'),
    (2, '28DAY', 'Quatro semanas de yoga. Hora de uma sessão?'),
    (3, 'NEXTDAY', 'Pronto para os cinco minutos de hoje?'),
    (4, 'LONG', 'Sentimos sua falta. Cinco minutos de yoga esperam por você.'),
    (5, 'MORNING', 'Comece o dia com yoga da manhã.'),
    (6, 'EVENING', 'Relaxe com yoga da noite.'),
    (7, 'STREAK', 'Mantenha sua sequência hoje!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'É caro demais'),
    (2, 'Too_difficult', 'É difícil demais'),
    (3, 'Too_short', 'As sessões são curtas demais'),
    (4, 'Too_easy', 'É fácil demais'),
    (5, 'Bugs', 'O app tem erros'),
    (6, 'Other', 'Outro motivo');
