-- Texts of the content for locale "es" (DatabaseOpenHelper opens it as es-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Postura de la montaña', 'Ponte de pie con los pies juntos y respira despacio.'),
    (2, 'Flexión hacia delante', 'Inclínate desde las caderas y deja colgar la cabeza.'),
    (3, 'Perro boca abajo', 'Sube las caderas hacia arriba y atrás en una V invertida.'),
    (4, 'Cobra', 'Túmbate boca abajo y levanta el pecho con las manos.'),
    (5, 'Postura del niño', 'Arrodíllate, siéntate en los talones y apoya la frente.'),
    (6, 'Postura del árbol', 'Equilíbrate en una pierna con el otro pie en el muslo.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, '¡Bienvenido! Empecemos.'),
    (2, 'Bienvenido de nuevo. Sigamos.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', '¡Bien hecho!', NULL),
    (2, 'Share', '¡Buen trabajo! Comparte tu progreso con un amigo.', 'Compartir'),
    (3, 'Review', '¿Te gusta tu práctica? Danos tu opinión.', 'Valorar');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Principiante', 'Empieza aquí', 'Sesiones suaves para aprender las posturas básicas.'),
    (2, 'Flexibility', 'Flexibilidad', 'Estira más', 'Sesiones para caderas, espalda y piernas.'),
    (6, 'Ultimate', 'Definitivo', 'El conjunto completo', 'Todas las posturas en sesiones más largas.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Yoga de mañana', 'Despierta tu cuerpo'),
    (5, 'Evening', 'Yoga de noche', 'Relájate antes de dormir');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, '¿Cuánto yoga has hecho?'),
    (2, '¿Cuál es tu objetivo principal?'),
    (3, '¿Cuándo quieres practicar?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Soy nuevo en el yoga', 'Inicio suave', 'Empieza con sesiones cortas y sencillas.', 'new'),
    (2, 1, 'Practico a veces', 'Sube de nivel', 'Avanza sobre lo que sabes.', 'some'),
    (3, 2, 'Flexibilidad', 'Estira más', 'Sesiones para soltar los músculos.', 'flexibility'),
    (4, 2, 'Relajación', 'Desconecta', 'Sesiones tranquilas contra el estrés.', 'relaxation'),
    (5, 3, 'Por la mañana', '8:00', 'Un recordatorio cada mañana.', 'morning'),
    (6, 3, 'Por la noche', '20:00', 'Un recordatorio cada noche.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'Una semana ya. ¡Sigue así!'),
    (2, '28DAY', 'Cuatro semanas de yoga. ¿Una sesión?'),
    (3, 'NEXTDAY', '¿Listo para tus cinco minutos de hoy?'),
    (4, 'LONG', 'Te echamos de menos. Cinco minutos de yoga te esperan.'),
    (5, 'MORNING', 'Empieza el día con yoga de mañana.'),
    (6, 'EVENING', 'Relájate con yoga de noche.'),
    (7, 'STREAK', '¡Mantén tu racha hoy!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'Es demasiado caro'),
    (2, 'Too_difficult', 'Es demasiado difícil'),
    (3, 'Too_short', 'Las sesiones son demasiado cortas'),
    (4, 'Too_easy', 'Es demasiado fácil'),
    (5, 'Bugs', 'La app tiene errores'),
    (6, 'Other', 'Otro motivo');
